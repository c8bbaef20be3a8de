/*
 * Shows a start screen with two buttons, one opening the folder view and one opening the video
 * listing.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

public class PlayerMainVidActivity extends AppCompatActivity {
  
  public TextView folderButton,videoButton;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.videoplayeractivity_main_vid);

    folderButton = findViewById(R.id.ic_folder);
    videoButton = findViewById(R.id.ic_video);

    // Both buttons open their target with FLAG_ACTIVITY_CLEAR_TOP: if that activity already sits
    // in the task, the activities above it are closed instead of another copy being stacked on
    // top.
    folderButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(PlayerMainVidActivity.this, PlayerVideoFolderActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
      }
    });
    videoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(PlayerMainVidActivity.this, PlayerVideoListingActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
      }
    });

  }
}
