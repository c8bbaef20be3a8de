package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import app.player.ui.MediaActionCallback;
import app.player.ui.VideoLoader;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

import java.io.File;

/**
 * Renames a video file to the title typed in titleInput, then, if the file was renamed, updates the
 * video's MediaStore row, videoId.
 */
public final class RenameClickListener implements DialogInterface.OnClickListener {
    public final int videoId;
    public final String path;
    public final String oldName;
    public final Context context;
    public final EditText titleInput;
    public final String extension;
    public final MediaActionCallback callback;

    public RenameClickListener(String oldPath, String oldName, EditText titleInput, Context context, String extension, MediaActionCallback callback,int videoId) {
        this.path = oldPath;
        this.oldName = oldName;
        this.titleInput = titleInput;
        this.context = context;
        this.extension = extension;
        this.callback = callback;
        this.videoId = videoId;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        File oldFile = new File(path);
        // The file keeps its folder and extension and takes the input as its name, e.g. /v/clip.mp4
        // with input trip gives /v/trip.mp4.
        File newFile = new File(oldFile.getParent(), titleInput.getText().toString() + extension);
        if (newFile.exists()) {
            Toast.makeText(context, context.getResources().getString(R.string.same_title_exists)
                    , Toast.LENGTH_LONG).show();
        } else {
            // The display name gets extension appended, e.g. trip plus .mp4 gives trip.mp4.
            String newName = titleInput.getText().toString() + extension;
            // A failed rename leaves the row as it was.
            if (oldFile.renameTo(newFile)) {
                ((VideoLoader) callback).renameVideo(videoId,newFile.toString(),newName);
            }
        }
    }
}
