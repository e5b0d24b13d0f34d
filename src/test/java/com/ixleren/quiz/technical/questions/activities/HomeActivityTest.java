/*
 * Checks the home screen end to end under Robolectric. It must be the manifest's launcher activity
 * running under QuizApplication, trackers must be cached per type, and its buttons and menu must
 * lead to the right dialogs, store pages and screens. Tests that need stored data seed it through
 * QuizDao, then click and read the last dialog shown or the last intent recorded. The last test
 * follows a subject change from settings back to home and into the selected-questions screen.
 */
package com.ixleren.quiz.technical.questions.activities;

import static com.ixleren.quiz.technical.questions.activities.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;
import com.ixleren.quiz.technical.questions.model.HistoryRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts the app as Android does: the manifest's launcher activity, under QuizApplication. */
    @Test
    public void startsFromTheLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The launcher is resolved through the package manager, so the manifest entry, not a
        // direct class reference, decides which activity starts.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> home =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        // Started with the launch intent, and setup takes it through create, start and resume as a
        // real launch would.
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();

        assertEquals(HomeActivity.class, home);
        assertTrue(activity.getApplication() instanceof QuizApplication);
        assertEquals("Java Practice",
                ((TextView) activity.findViewById(R.id.tf_setting_title)).getText().toString());
        // The tracker logs each sent hit under the Tracker tag, so this log line shows the home
        // screen sent its screen view while starting.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream()
                .anyMatch(log -> log.msg.equals("screenview JavaHomeActivity")));
    }

    @Test
    public void keepsOneTrackerPerType() {
        QuizApplication app = (QuizApplication) RuntimeEnvironment.getApplication();
        // Repeated calls with one type return the same tracker, while different types return
        // different ones.
        assertSame(app.getTracker(TrackerType.APP_TRACKER), app.getTracker(TrackerType.APP_TRACKER));
        assertNotSame(app.getTracker(TrackerType.APP_TRACKER),
                app.getTracker(TrackerType.GLOBAL_TRACKER));
    }

    @Test
    public void selectedQuestionsWithNoneSavedShowsTheNotice() {
        HomeActivity home = home();
        home.findViewById(R.id.btn_selected_que).performClick();
        assertEquals("You have not selected any questions in Java yet!", message());
        // When nothing is saved, the notice takes the place of navigation: no activity may be
        // started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * At xxhdpi, dp values differ from pixels, so the font-size check below would catch a size
     * applied in the wrong unit.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void historyShowsARowPerResultOrTheEmptyTitle() {
        HomeActivity home = home();
        home.findViewById(R.id.btn_history).performClick();
        // With no history saved, the dialog carries only the empty-history title.
        assertEquals(home.getString(R.string.txt_empty_history),
                shadowOf(ShadowDialog.getLatestDialog()).getTitle());

        HistoryRecord record = new HistoryRecord();
        record.setDate("1/2/26");
        record.setTime("9:30 AM");
        record.setScore("60/200");
        record.setPercent("30");
        new QuizDao(home).saveHistory(record);
        home.findViewById(R.id.btn_history).performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The rows sit two levels down: the content's first child has a first child holding one
        // view per saved result.
        ViewGroup rows = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        assertEquals(1, rows.getChildCount());
        // Within a row, child 2 is the score, child 3 is the percent followed by " %", and child 0
        // must use the small font dimension.
        assertEquals("30 %", ((TextView) row.getChildAt(3)).getText().toString());
        assertEquals("60/200", ((TextView) row.getChildAt(2)).getText().toString());
        assertEquals(home.getResources().getDimension(R.dimen.font_small),
                ((TextView) row.getChildAt(0)).getTextSize(), 0.01f);
    }

    @Test
    public void storeLinksOpenTheirMarketPages() {
        HomeActivity home = home();
        // Buttons and package names are paired by index. Each button must start a view intent on
        // the store page of its package.
        int[] buttons = {R.id.btn_rate, R.id.btn_ip_calc, R.id.btn_cli_app};
        String[] apps = {"com.exampledev.quiz.technical.questions",
                "com.exampledev.subnetting.ipcalculator", "com.exampledev.router.cli.commands"};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("market://details?id=" + apps[i], intent.getDataString());
        }
    }

    @Test
    public void settingsOpensFromTheMenu() {
        HomeActivity home = home();
        // Here settings is reached from the options menu, while other tests use the home screen's
        // settings button.
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertEquals(ActionSettings.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The subject chosen in settings reaches the home title and the selected questions. */
    @Test
    public void theChosenSubjectReachesHomeAndTheSelectedList() {
        // The controller is kept so the same home screen can go through a restart after settings
        // changes the subject.
        ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        ActionSettings settings = open(controller.get(), R.id.btn_settings, ActionSettings.class);
        ((RadioButton) settings.findViewById(R.id.radioDatabase)).setChecked(true);
        settings.findViewById(R.id.btn_subject_select).performClick();
        assertEquals("The selected subject is Database", message());

        // Home is taken through pause, stop and restart, as when the user comes back from
        // settings, and must then show the new subject in its title.
        controller.pause().stop().restart().start().resume();
        assertEquals("Database Practice", text(controller.get(), R.id.tf_setting_title));
        QuizDao dao = new QuizDao(settings);
        // Keys of subjects 2 and 3 are saved. With Database (subject 3) chosen, only _3_2_4 is
        // listed, hence the 1/1 counter and topic 2, question 4.
        dao.addSelectedQuestion("_2_1_1");
        dao.addSelectedQuestion("_3_2_4");
        SelectedModeActivity mode =
                open(controller.get(), R.id.btn_selected_que, SelectedModeActivity.class);
        assertEquals("1/1", text(mode, R.id.tf_question_no));
        assertTrue(text(mode, R.id.tf_question).startsWith("Database, topic 2, question 4"));
    }
}
