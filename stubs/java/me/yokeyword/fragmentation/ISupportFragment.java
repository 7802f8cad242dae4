/** Stand-in for the unserved Fragmentation library: a fragment that SupportActivity/SupportFragment can load or start. */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /** Starts a fragment in this fragment's container, on the back stack. */
    void start(ISupportFragment toFragment);

    /** Pops the top of this fragment's back stack. */
    void pop();
}
