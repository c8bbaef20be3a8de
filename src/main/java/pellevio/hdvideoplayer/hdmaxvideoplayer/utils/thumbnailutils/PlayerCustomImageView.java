/*
 * A plain AppCompatImageView for a video row's thumbnail, inflatable from layout XML through its
 * two-argument constructor.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.utils.thumbnailutils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The thumbnail of a video row.
 */
public class PlayerCustomImageView extends AppCompatImageView {
    public PlayerCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
