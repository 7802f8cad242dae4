/** Stand-in for the unserved Fragmentation library: a fragment that SupportActivity/SupportFragment can load or start. */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
