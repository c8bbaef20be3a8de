/*
 * Collects one video scan as an ordered path list plus maps keyed by full file path to each
 * video's id, name, size, width, height and duration. folderPaths maps a parent directory to its
 * files.
 */
package app.player.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoLibrary {
  public HashMap<String, List<String>> albumPaths = new HashMap();
  public HashMap<String, List<String>> folderPaths = new HashMap();
  public HashMap<String, Integer> durations = new HashMap();
  public HashMap<String, Integer> heights = new HashMap();
  public HashMap<String, Integer> ids = new HashMap();
  public ArrayList<String> pathList = new ArrayList();
  public ArrayList<String> paths = new ArrayList();
  public HashMap<String, String> displayNames = new HashMap();
  public HashMap<String, Integer> widths = new HashMap();
  public HashMap<String, Long> sizes = new HashMap();

  public void onPathsChanged(List<String> newPaths) {}
}
