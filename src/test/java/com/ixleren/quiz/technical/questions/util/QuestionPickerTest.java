/*
 * Checks QuestionPicker's drawn keys against QuestionData's question counts, and its mapping of
 * answer letters to option numbers.
 */
package com.ixleren.quiz.technical.questions.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixleren.quiz.technical.questions.data.QuestionData;

import org.junit.Test;

public class QuestionPickerTest {

    /** Every drawn key names a question of one of the subject's topics, and is marked used. */
    @Test
    public void drawsKeysOfTheSubjectsTopics() {
        // Topic counts indexed by subject. Index 0 is unused because subjects start at 1.
        int[] topics = {0, 15, 11, 29};
        for (int subject = 1; subject <= 3; subject++) {
            for (int i = 0; i < 300; i++) {
                String key = QuestionPicker.nextKey(subject);
                // A key such as _2_3_7 splits into an empty first part, then the subject, topic
                // and question number.
                String[] parts = key.split("_");
                assertEquals(String.valueOf(subject), parts[1]);
                int topic = Integer.parseInt(parts[2]), n = Integer.parseInt(parts[3]);
                assertTrue(key, topic >= 1 && topic <= topics[subject]);
                int count = QuestionData.questionCounts.get(subject + "_" + topic);
                assertTrue(key, n >= 1 && n <= count);
                // Each of the 300 keys drawn per subject must also be reported as used.
                assertTrue(QuestionPicker.isUsed(key));
            }
        }
    }

    @Test
    public void mapsAnswerLettersToOptionNumbers() {
        assertEquals(1, QuestionPicker.letterToIndex("A"));
        assertEquals(4, QuestionPicker.letterToIndex("D"));
    }
}
