/** Stand-in for the unserved ezy UpdateManager library: turns the update address's answer into an UpdateInfo. */
package ezy.boost.update;

public interface IUpdateParser {
    UpdateInfo parse(String source) throws Exception;
}
