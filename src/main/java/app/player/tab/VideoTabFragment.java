/*
 * Empty fragment that only marks itself as a video tab through VideoTab.
 */
package app.player.tab;

import androidx.fragment.app.Fragment;

import app.player.callbacks.VideoTab;

public class VideoTabFragment extends Fragment implements VideoTab {
}
