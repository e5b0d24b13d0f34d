/*
 * Plays game-mode rounds on the real screen and checks scoring, the end-of-round dialog and the
 * saved history. Each round opens from the home screen, and round() first stores the round length
 * in the default preferences. By these asserts, a right answer adds 20, a wrong one takes 10 and a
 * skipped one takes 5. A round's maximum is 20 per question.
 */
package com.ixleren.quiz.technical.questions.activities;

import static com.ixleren.quiz.technical.questions.activities.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;

import com.ixleren.quiz.technical.questions.R;
import com.ixleren.quiz.technical.questions.database.QuizDao;
import com.ixleren.quiz.technical.questions.model.HistoryRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameModeActivityTest {

    /**
     * The length is stored before the screen opens, so the new round picks it up.
     */
    private GameModeActivity round(int maxQuestions) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("com.example.quiz.technical.maxquestion", maxQuestions).apply();
        return open(home(), R.id.btn_game_mode, GameModeActivity.class);
    }

    private void next(GameModeActivity game) {
        game.findViewById(R.id.btn_next).performClick();
    }

    @Test
    public void playsARoundAndSavesItsResult() {
        // No length is stored here, so the default round of 10 questions applies, as the 1/10
        // counter shows.
        GameModeActivity game = open(home(), R.id.btn_game_mode, GameModeActivity.class);
        assertEquals("1/10", text(game, R.id.tf_question_no));
        for (int i = 0; i < 10; i++) {
            // answer reads the right letter for subject 2 from the question on screen, so every
            // click is correct: 10 × 20 = 200.
            option(game, answer(game, 2)).performClick();
            next(game);
        }
        assertEquals("Nice Attempt!! Your score was 200.", message());
        // Positive saves the result and closes the screen. 200 out of a possible 200 is stored as
        // 100 percent.
        press(DialogInterface.BUTTON_POSITIVE);

        List<HistoryRecord> history = new QuizDao(game).getHistory();
        assertEquals("200/200", history.get(0).getScore());
        assertEquals("100", history.get(0).getPercent());
        assertTrue(game.isFinishing());
    }

    @Test
    public void scoresEachQuestionOnce() {
        // Question 1 is right (+20) and question 2 wrong (−10), then the test goes back and
        // forward again. The total must stay at 10, so revisiting a question does not score it
        // twice.
        GameModeActivity game = round(5);
        option(game, answer(game, 2)).performClick();
        next(game);
        option(game, wrong(game, 2)).performClick();
        game.findViewById(R.id.btn_previous).performClick();
        next(game);
        next(game);
        assertEquals("Score : 10", text(game, R.id.tf_score));
        assertEquals("3/5", text(game, R.id.tf_question_no));
        // Question 3 is unanswered, so Next asks to skip. Confirming costs 5 (10 − 5 = 5) and
        // moves the counter to 4/5.
        next(game);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Score : 5", text(game, R.id.tf_score));
        assertEquals("4/5", text(game, R.id.tf_question_no));
    }

    @Test
    public void aNegativeRoundIsSavedAsZeroPercentAndCancelHidesTheScore() {
        GameModeActivity game = round(5);
        for (int i = 0; i < 5; i++) {
            option(game, wrong(game, 2)).performClick();
            next(game);
        }
        // Five wrong answers give −50. Cancelling the end dialog hides the score and saves
        // nothing.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.INVISIBLE, game.findViewById(R.id.tf_score).getVisibility());
        assertTrue(new QuizDao(game).getHistory().isEmpty());

        // Next brings the dialog back. Saving keeps the negative score over a maximum of 100 (5 ×
        // 20), but records the percent as 0 rather than −50.
        next(game);
        press(DialogInterface.BUTTON_POSITIVE);
        HistoryRecord record = new QuizDao(game).getHistory().get(0);
        assertEquals("-50/100", record.getScore());
        assertEquals("0", record.getPercent());
    }
}
