/*
 * Holds one download's state for TasksManager: id stays 0 until a download is started with
 * FileDownloader, and installed stays false until that download completes. Both setters are
 * package-private, so only the down package changes them.
 */
package com.quasanex.app.huov7.down;

/** One game download: its FileDownloader task id, the game, where the file comes from and goes. */
public class TasksManagerModel {
    private int id;
    private String gameId;
    private String gameName;
    private String icon;
    private String url;
    private String path;
    private boolean installed;

    public TasksManagerModel(String gameId, String gameName, String icon, String url, String path) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.icon = icon;
        this.url = url;
        this.path = path;
    }

    public int getId() { return id; }
    void setId(int id) { this.id = id; }
    public String getGameId() { return gameId; }
    public String getGameName() { return gameName; }
    public String getIcon() { return icon; }
    public String getUrl() { return url; }
    public String getPath() { return path; }
    public boolean isInstalled() { return installed; }
    void setInstalled(boolean installed) { this.installed = installed; }
}
