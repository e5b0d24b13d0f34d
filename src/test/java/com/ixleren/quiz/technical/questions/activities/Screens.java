package com.ixleren.quiz.technical.questions.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.util.QuestionPicker;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Opens screens the way the app does and reads what they show. */
final class Screens {

    /**
     * Question texts in the test data carry "topic N, question M", which is used to look up their
     * answer.
     */
    private static final Pattern QUESTION = Pattern.compile("topic (\\d+), question (\\d+)");

    static HomeActivity home() {
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Clicks a button of the given screen and starts the activity its intent names. */
    static <T extends Activity> T open(Activity from, int buttonId, Class<T> expected) {
        // Robolectric records the started intent but does not launch it. The activity is built
        // from that intent so its extras reach it.
        from.findViewById(buttonId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static AlertDialog dialog() {
        // This is the latest dialog shown, so read it right after the action that opens it.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int which) {
        dialog().getButton(which).performClick();
        // Idling the main looper runs the work posted by the click before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The answer letter of the question on screen, read from its answer string. */
    static String answer(Activity activity, int subject) {
        Matcher m = QUESTION.matcher(text(activity, R.id.tf_question));
        // The result of find() is not checked. Text without the pattern makes group() throw
        // IllegalStateException.
        m.find();
        // The resource name is answer_<subject>_<topic>_<question>. A missing name gives id 0, and
        // getString then throws.
        String name = "answer_" + subject + "_" + m.group(1) + "_" + m.group(2);
        return activity.getString(activity.getResources()
                .getIdentifier(name, "string", activity.getPackageName()));
    }

    static TextView option(Activity activity, String letter) {
        // Option views use id letterToIndex + 5380, so A is 5381 and D is 5384.
        return activity.findViewById(QuestionPicker.letterToIndex(letter) + 5380);
    }

    /** A letter of a wrong option for the question on screen. */
    static String wrong(Activity activity, int subject) {
        // Any letter other than the answer is wrong, so A or B is always enough.
        return answer(activity, subject).equals("A") ? "B" : "A";
    }

    static int background(TextView view) {
        // This is the drawable resource the background was inflated from, for comparing with
        // R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
