/*
 * Opens EndingActivity, ShareActivity, RankingStageActivity and RankActivity directly from built
 * intents, against a BackendServer started for each test. start packs a play result, a one-step
 * process and the warm-up stage into the intent. Before uploads, signIn lets HomeActivity create a
 * trial session and the OSS client. Work that runs on other threads is polled with await, and list
 * rows are read by binding a fresh view holder through row. The tests cover grade images by hit
 * ratio, the uploaded play's rank, a failed upload, the share card and intent, the ranking lists
 * and starting a challenge.
 */
package com.meldetra.aiboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.sts.OssClientHolder;
import app.log.ViewUtilsKt;
import app.ui.Stage;

import com.meldetra.aiboxing.http.entity.Rank;
import com.meldetra.aiboxing.http.entity.RankStage;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.BackendServer;

/** Ending, Share, the ranking screens and a challenge, against the stand-in server (seed: Rocky 24 and Apollo 16 on warm-up). */
@RunWith(RobolectricTestRunner.class)
public class EndingRankingTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        System.setProperty("aiboxing.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's HTTP and OSS work runs on its own threads: idle the main looper until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Twenty seconds of wall-clock time. Unlike idleFor, idle runs only what is already due
        // and does not move the looper's clock.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The home screen signs a trial user in and builds the OSS client. */
    private static void signIn() throws InterruptedException {
        // Cleared first so the wait below sees the client made by this home screen, not one left
        // by an earlier test.
        OssClientHolder.ossClient = null;
        Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> OssClientHolder.ossClient != null);
    }

    private static <T extends Activity> T start(Class<T> screen, int success, int weightedHits, int max, int score) {
        HashMap<String, Integer> result = new HashMap<>();
        result.put("success", success);
        // Each perfect counts 2: 98 weighted hits become 49 perfects and 0 goods, and 65 become 32
        // perfects and 1 good.
        result.put("numPerfects", weightedHits / 2);
        result.put("numGoods", weightedHits % 2);
        result.put("numMisses", 3);
        result.put("possibleMaxScore", max);
        result.put("score", score);
        result.put("challengeResult", -1);
        ArrayList<List<String>> steps = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList("LEFT_PUNCH", "NULL"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PLAY_RESULT", result)
                .putExtra("stage_key", new Stage("warm-up", "Warm-up", 400, 1, new ArrayList<>()))
                .putExtra("step_process_key", steps);
        ViewUtilsKt.lastTime = 0;
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int image(Activity screen, int id) {
        // getCreatedFromResId gives the drawable resource the grade image was loaded from, so the
        // tests compare resource ids.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        // Creates and binds its own holder, so any position can be read whether or not the list
        // has laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(screen.findViewById(list), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void gradeThresholds() {
        // weighted hits (perfect = 2) per 1000: the first grade each bound reaches
        int[][] cases = {{996, R.drawable.sss}, {980, R.drawable.ss}, {951, R.drawable.ss}, {950, R.drawable.s},
                {901, R.drawable.s}, {899, R.drawable.a}, {799, R.drawable.b}, {699, R.drawable.c},
                {599, R.drawable.d}, {399, R.drawable.e}, {199, R.drawable.f}};
        // Each case is checked on both screens with the score fixed at 9, so only the hit ratio
        // varies.
        for (int[] c : cases) {
            // Worked bound: 950 per 1000 gives s while 951 gives ss, so ss starts just above 950.
            assertEquals(c[0] + "", c[1], image(start(EndingActivity.class, 1, c[0], 1000, 9), R.id.ending_play_grade_image_view));
            assertEquals(c[0] + "", c[1], image(start(ShareActivity.class, 1, c[0], 1000, 9), R.id.grade_image_view));
        }
        // A failed play shows the failure image even at 996, which on success gives sss.
        assertEquals(R.drawable.failure, image(start(EndingActivity.class, 0, 996, 1000, 9), R.id.ending_play_grade_image_view));
        assertEquals(R.drawable.failure, image(start(ShareActivity.class, 0, 996, 1000, 9), R.id.grade_image_view));
    }

    @Test
    public void endingShowsGradeCountsAndTheRankOfTheUpload() throws Exception {
        signIn();
        // 98 of 100 is 980 per 1000, which gives grade ss as in the threshold cases.
        Activity ending = start(EndingActivity.class, 1, 98, 100, 20);
        assertEquals(R.drawable.ss, image(ending, R.id.ending_play_grade_image_view));
        // 65 of 100 is 650, between 599 and 699, which gives grade c.
        assertEquals(R.drawable.c, image(start(EndingActivity.class, 1, 65, 100, 10), R.id.ending_play_grade_image_view));
        View root = ending.getWindow().getDecorView();
        // Expects 49 perfects, 0 goods and 3 misses, with the score 20 padded to seven digits.
        assertEquals("49 0 3 0000020", text(root, R.id.ending_num_perfect_text_view) + " " + text(root, R.id.ending_num_good_text_view)
                + " " + text(root, R.id.ending_num_miss_text_view) + " " + text(root, R.id.ending_score_text_view));
        // The rank appears once the upload finishes; with the seeded warm-up scores 24 and 16, a
        // score of 20 ranks 2.
        await(() -> text(root, R.id.this_ranking_text_view).length() > 0);
        assertEquals(ending.getString(R.string.ending_rank, "2"), text(root, R.id.this_ranking_text_view));
        ending.findViewById(R.id.share_button).performClick();
        assertEquals(ShareActivity.class.getName(), shadowOf(ending).getNextStartedActivity().getComponent().getClassName());
        ViewUtilsKt.lastTime = 0;
        ending.findViewById(R.id.check_ranking_button).performClick();
        // The recorded start is built as RankActivity, whose first place is the seeded top scorer.
        Activity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(ending).getNextStartedActivity()).setup().get();
        assertEquals("Rocky", text(rank.getWindow().getDecorView(), R.id.first_name_text_view));
    }

    @Test
    public void uploadErrorLeavesEndingUsableAgainAndHomeAnswer() throws Exception {
        signIn();
        // With the server stopped before Ending starts, its upload fails.
        server.stop();
        EndingActivity ending = start(EndingActivity.class, 1, 98, 100, 20);
        // The progress dialog must be dismissed, a toast shown, and no rank text set.
        await(() -> shadowOf(ending.getDialog()).hasBeenDismissed());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("", text(ending.getWindow().getDecorView(), R.id.this_ranking_text_view));
        ending.findViewById(R.id.again_button).performClick();
        // Again finishes with RESULT_CANCELED, while back to home finishes with RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(ending).getResultCode());
        assertTrue(ending.isFinishing());
        EndingActivity second = start(EndingActivity.class, 1, 98, 100, 20);
        second.findViewById(R.id.back_to_home_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertTrue(second.isFinishing());
    }

    @Test
    public void shareShowsCardAndSnapshotsAndSendsTheCardAsJpeg() throws Exception {
        File images = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "image");
        // An empty snapshot.jpg in the external cache's image folder gives the share list its
        // snapshot item.
        assertTrue(images.mkdirs() && new File(images, "snapshot.jpg").createNewFile());
        // The card's clock is the 24-hour one: in a zone where it is now 15 o'clock it shows 15.
        TimeZone zone = TimeZone.getDefault();
        // The offset is 15 minus the current UTC hour, in hours. At 09 UTC it is +6 h and at 20
        // UTC it is −5 h; either way the local hour is 15.
        TimeZone.setDefault(new SimpleTimeZone((int) (15 - System.currentTimeMillis() / 3600000 % 24) * 3600000, "15h"));
        ShareActivity share = start(ShareActivity.class, 1, 98, 100, 20);
        // The default zone is restored right after start, so the assertion shows the card's time
        // was set while the screen was built.
        TimeZone.setDefault(zone);
        assertTrue(share.getBinding().timeTextView.getText().toString().startsWith("15:"));
        assertEquals("Warm-up 0000020", share.getBinding().stageNameTextView.getText() + " " + share.getBinding().finalScoreTextView.getText());
        assertEquals(R.drawable.ss, image(share, R.id.grade_image_view));
        await(() -> share.getBinding().imageRecyclerView.getAdapter() != null);
        assertEquals("the snapshot and share_1..3", 4, share.getBinding().imageRecyclerView.getAdapter().getItemCount());
        share.getBinding().shareButton.performClick();
        await(() -> shadowOf(share).peekNextStartedActivity() != null);
        // The started intent carries the ACTION_SEND intent inside EXTRA_INTENT.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.meldetra.aiboxing.fileprovider", uri.getAuthority());
        InputStream jpeg = share.getContentResolver().openInputStream(uri); // left open: Robolectric's close needs java.io opened
        // The first two bytes must be the JPEG start-of-image marker 0xFFD8.
        assertEquals(0xFFD8, jpeg.read() << 8 | jpeg.read());
    }

    @Test
    public void rankingStagesShowMyRankAndAStageItsUsersInOrder() throws Exception {
        signIn();
        // Uploading a play first gives the current user a warm-up rank to show.
        Activity ending = start(EndingActivity.class, 1, 98, 100, 20);
        await(() -> text(ending.getWindow().getDecorView(), R.id.this_ranking_text_view).length() > 0);
        RankingStageActivity stages = Robolectric.buildActivity(RankingStageActivity.class).setup().get();
        await(() -> ((RecyclerView) stages.findViewById(R.id.stage_recycler_view)).getAdapter() != null);
        View warmUp = row(stages, R.id.stage_recycler_view, 0);
        assertEquals("Warm-up", text(warmUp, R.id.name_text_view));
        assertEquals(stages.getString(R.string.my_ranking, "2"), text(warmUp, R.id.my_rank_text_view));
        assertEquals(stages.getString(R.string.mac_score, "20"), text(warmUp, R.id.max_score_text_view));
        ViewUtilsKt.lastTime = 0;
        warmUp.performClick();
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, shadowOf(stages).getNextStartedActivity()).setup().get();
        View root = rank.getWindow().getDecorView();
        assertEquals("Rocky 24", text(root, R.id.first_name_text_view) + " " + text(root, R.id.first_score_text_view));
        // Second place is the trial user from signIn, whose name starts with Guest; its 20 sits
        // between 24 and 16.
        assertTrue(text(root, R.id.second_name_text_view).startsWith("Guest"));
        assertEquals("Apollo 16", text(root, R.id.third_name_text_view) + " " + text(root, R.id.third_score_text_view));
        View mine = rank.findViewById(R.id.my_rank_layout);
        assertEquals("2 20", text(mine, R.id.rank_text_view) + " " + text(mine, R.id.score_text_view));
        // The list below the top three starts at rank 4. With no fourth user, that row shows no
        // and hides its challenge button.
        View empty = row(rank, R.id.rank_recycler_view, 0);
        assertEquals("4 no", text(empty, R.id.rank_text_view) + " " + text(empty, R.id.name_text_view));
        assertEquals(View.GONE, empty.findViewById(R.id.challenge_image_view).getVisibility());
    }

    private static Intent challenge(Rank rank) throws InterruptedException {
        // The ranking holds only the given rank, so the first-place challenge button challenges
        // that user.
        RankStage ranking = new RankStage("warm-up", "Warm-up", null, null, null, new ArrayList<>(Arrays.asList(rank)));
        RankActivity screen = Robolectric.buildActivity(RankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RankActivity.class).putExtra("rank_sage_key", ranking)).setup().get();
        ViewUtilsKt.lastTime = 0;
        screen.findViewById(R.id.first_challenge_image_view).performClick();
        // Polled because the start follows work done off the main thread.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PitchAdjust.class.getName(), next.getComponent().getClassName());
        assertEquals("Warm-up", ((Stage) next.getSerializableExtra("stage_key")).title);
        return next;
    }

    @Test
    public void challengeReachesPitchAdjustWithTheOtherUsersSteps() throws Exception {
        signIn();
        // Rocky's and Apollo's seeded warm-up records hold 16 steps each; the music comes from the
        // stand-in's OSS the first time and from the cache the second
        File music = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "music/warm-up.mp3");
        // The first challenge downloads the music into the external cache, and the second finds it
        // there.
        assertEquals(16, ((List<?>) challenge(new Rank("rocky", "Rocky", "24")).getSerializableExtra("other_step_process_key")).size());
        assertTrue(music.length() > 0);
        assertEquals(16, ((List<?>) challenge(new Rank("apollo", "Apollo", "16")).getSerializableExtra("other_step_process_key")).size());
    }
}
