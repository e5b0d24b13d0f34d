/*
 * Exercises the shuffle-mode screen, which draws random questions of the current subject, through
 * one long walk and a save test. Because the questions are random, the test reads the question
 * text and derives the right and a wrong letter from it. It compares question texts captured
 * earlier when going back and forward. The walk covers answering, skipping, revisiting, resizing
 * the question panel, sharing and exiting.
 */
package com.ixleren.quiz.technical.questions.activities;

import static com.ixleren.quiz.technical.questions.activities.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShuffleModeActivityTest {

    @Test
    public void answersWalksSkipsSharesAndExits() {
        ShuffleModeActivity shuffle = open(home(), R.id.btn_shuffle_mode, ShuffleModeActivity.class);
        String first = text(shuffle, R.id.tf_question);
        assertTrue(first.startsWith("Java, topic "));
        assertEquals(4, ((LinearLayout) shuffle.findViewById(R.id.ll_options)).getChildCount());
        // Runs pending work on the main looper so layout has happened and the option panel has a
        // measured height above zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shuffle.findViewById(R.id.sv_option_panel).getHeight() > 0);

        String right = answer(shuffle, 2), wrong = wrong(shuffle, 2);
        option(shuffle, wrong).performClick();
        assertEquals(R.drawable.shadow_clr_red, background(option(shuffle, wrong)));
        assertEquals(R.drawable.shadow_clr_green, background(option(shuffle, right)));
        // Once a question is answered, its options lose their click listeners, so it cannot be
        // answered twice.
        assertFalse(option(shuffle, right).hasOnClickListeners());
        shuffle.findViewById(R.id.btn_explanation).performClick();
        assertEquals("Option " + right + " is the right one.", message());

        shuffle.findViewById(R.id.btn_next).performClick();
        String second = text(shuffle, R.id.tf_question);
        assertEquals("2", text(shuffle, R.id.tf_question_no));
        // The second question is left unanswered, so Next asks to skip, and confirming moves the
        // counter to 3.
        shuffle.findViewById(R.id.btn_next).performClick();
        assertEquals("Skip?", shadowOf(dialog()).getTitle().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("3", text(shuffle, R.id.tf_question_no));

        // Going back twice from 3 returns to the first question with its wrong pick still red.
        // Going forward again shows the same second question, so visited questions are kept rather
        // than redrawn.
        shuffle.findViewById(R.id.btn_previous).performClick();
        shuffle.findViewById(R.id.btn_previous).performClick();
        assertEquals(first, text(shuffle, R.id.tf_question));
        assertEquals(R.drawable.shadow_clr_red, background(option(shuffle, wrong)));
        shuffle.findViewById(R.id.btn_next).performClick();
        assertEquals(second, text(shuffle, R.id.tf_question));

        LinearLayout.LayoutParams panel = (LinearLayout.LayoutParams)
                shuffle.findViewById(R.id.sv_question).getLayoutParams();
        // Tapping the question text must set the question panel's layout weight to 78.
        shuffle.findViewById(R.id.tf_question).performClick();
        assertEquals(78f, panel.weight, 0f);

        shuffle.findViewById(R.id.btn_share).performClick();
        // Sharing starts a chooser, so the share intent is read from its EXTRA_INTENT extra. Its
        // text must hold the question that was on screen.
        Intent share = shadowOf(shuffle).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(second.trim()));

        shuffle.findViewById(R.id.btn_exit).performClick();
        assertTrue(shuffle.isFinishing());
    }

    @Test
    public void savesAQuestionOnce() {
        ShuffleModeActivity shuffle = open(home(), R.id.btn_shuffle_mode, ShuffleModeActivity.class);
        shuffle.findViewById(R.id.btn_save).performClick();
        assertEquals(shuffle.getString(R.string.txt_added_selected_que), message());
        // Saving the same question again shows the already-saved message and leaves exactly one
        // key for subject 2.
        shuffle.findViewById(R.id.btn_save).performClick();
        assertEquals(shuffle.getString(R.string.txt_found_selected_que), message());
        assertEquals(1, new QuizDao(shuffle).getSelectedQuestions("_2_").size());
    }
}
