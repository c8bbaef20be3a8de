/*
 * Shows the exit layout and closes the app when its exit button is tapped.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.Splashexit13.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

/**
 * The exit screen that back on a video screen opens; its button closes the app.
 */
public class Splash2Activity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash2);
        findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and the activities below it in the task
                // that share its affinity, not just this screen.
                finishAffinity();
            }
        });
    }
}
