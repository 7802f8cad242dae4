/** Stand-in for the unserved ezy UpdateManager library: what the parser found (hasUpdate decides the prompt). */
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate;
    public boolean isForce;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public long size;
}
