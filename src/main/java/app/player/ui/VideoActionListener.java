package app.player.ui;

public interface VideoActionListener {
    void onVideoSelected(String videoFileName, int videoId);

    void onSearchChanged(String query);
}
