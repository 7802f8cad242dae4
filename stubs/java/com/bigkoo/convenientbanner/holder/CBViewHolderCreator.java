/** Stand-in for the unserved ConvenientBanner library: makes a new page holder for each banner page. */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
