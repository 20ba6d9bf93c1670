/*
 * Optional singleton that logs frame stats once a second. Nothing happens until init creates the
 * instance and sets IS_PROFILING. After that, calling update each frame adds the frame's delta
 * time. Once a second has built up, it logs one line from every registered Stats and then calls
 * updateStats on each, so per-frame counters restart.
 */
package dy.android.engine.utils;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;

public class Profiler {

    public static final String TAG = "Profiler";
    public static final int LEVEL_TESTING = 1;
    public static final int LEVEL_DEVELOPMENT = 2;
    public static final int LEVEL_EDITING = 3;

    public static FpsStats FPS_STATS;
    public static VisibleCountStats VISIBLE_STATS;

    public static boolean IS_PROFILING = false;

    private static Profiler profiler;

    public static boolean is(int level) {
        return profiler != null && level == profiler.level;
    }

    public static boolean isAtLeast(int level) {
        // True when the current level is this level or higher, e.g. isAtLeast(LEVEL_DEVELOPMENT)
        // holds at LEVEL_EDITING (3) but not at LEVEL_TESTING (1).
        return profiler != null && level <= profiler.level;
    }

    public static Profiler init(int level) {
        if (profiler == null) {
            profiler = new Profiler();
            IS_PROFILING = true;
        }
        // A later call only changes the level; the stats objects and timer are kept.
        profiler.level = level;
        return profiler;
    }

    public static Profiler get() {
        return profiler;
    }

    public static void update() {
        if (profiler != null) {
            profiler.updateFrame();
        }
    }

    public static interface Stats {
        void updateStats();

        void displayStats(StringBuilder sb);
    }

    public static class FpsStats implements Stats {

        @Override
        public void updateStats() {

        }

        @Override
        public void displayStats(StringBuilder sb) {
            sb.append("FPS ");
            StringUtils.append(sb, Gdx.graphics.getFramesPerSecond());
        }
    }

    public static class VisibleCountStats implements Stats {

        public int count;

        @Override
        public void updateStats() {
            // Count is zeroed every frame, after the once-a-second report is built.
            count = 0;
        }

        @Override
        public void displayStats(StringBuilder sb) {
            sb.append("Visible ");
            StringUtils.append(sb, count);
        }
    }

    public int level = LEVEL_DEVELOPMENT;
    private float time;

    public ArrayList<Stats> stats;

    StringBuilder sb;

    private Profiler() {
        sb = new StringBuilder();

        // The constructor also sets the public static FPS_STATS and VISIBLE_STATS, so both stay
        // null until init.
        FPS_STATS = new FpsStats();
        VISIBLE_STATS = new VisibleCountStats();
        level = LEVEL_DEVELOPMENT;

        stats = new ArrayList<Stats>();
        stats.add(FPS_STATS);
        stats.add(VISIBLE_STATS);
    }

    private void updateFrame() {
        time += Gdx.graphics.getDeltaTime();

        int len;
        if (time >= 1) {
            // Reset to zero rather than reduced by one, so time past the second is dropped: 1.02 s
            // logs and restarts at 0.
            time = 0;

            // Build the report line
            sb.setLength(0);

            len = stats.size();
            for (int i = 0; i < len; i++) {
                stats.get(i).displayStats(sb);
                sb.append(" | ");
            }

            Gdx.app.log(TAG, sb.toString());
        }

        // Stats restart for the next frame only once this frame's report is built.
        len = stats.size();
        for (int i = 0; i < len; i++) {
            stats.get(i).updateStats();
        }
    }
}
