// Stand-in for the update library's update description (UpdateAppBean, shipped minified as pk.d_2;
// served by no registry): what the update dialog shows and where the download goes.
package pk;

import java.io.Serializable;

public class d_2 implements Serializable {
    private String apkFileUrl = "";
    private String updateLog = "";
    private boolean constraint;
    private boolean delta;
    private transient b httpManager;
    private boolean onlyWifi;
    private String targetPath = "";
    private String newVersion = "";

    public void setApkFileUrl(String url) { apkFileUrl = url; }
    public String getApkFileUrl() { return apkFileUrl; }
    public void setUpdateLog(String log) { updateLog = log; }
    public String getUpdateLog() { return updateLog; }
    /** A required update: the dialog can't be closed. */
    public void setConstraint(boolean required) { constraint = required; }
    public boolean isConstraint() { return constraint; }
    public void setDelta(boolean isDelta) { delta = isDelta; }
    public void setHttpManager(b manager) { httpManager = manager; }
    public b getHttpManager() { return httpManager; }
    public void setOnlyWifi(boolean wifiOnly) { onlyWifi = wifiOnly; }
    public void setTargetPath(String path) { targetPath = path; }
    public String getTargetPath() { return targetPath; }
    public void setNewVersion(String version) { newVersion = version; }
    public String getNewVersion() { return newVersion; }
}
