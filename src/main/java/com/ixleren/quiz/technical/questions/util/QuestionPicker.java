/*
 * Picks random question keys of the form _section_topic_number using the per-topic counts in
 * QuestionData. Each key handed out is kept in a static list for the life of the process, and
 * later calls step past keys already in it.
 */
package com.ixleren.quiz.technical.questions.util;

import com.ixleren.quiz.technical.questions.data.QuestionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuestionPicker {
    private static List<String> usedKeys = new ArrayList<String>();
    /**
     * Inclusive at both ends: randomInt(1, 15) returns 1 through 15.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }
    public static int letterToIndex(String letter){
        // Gives an uppercase letter's position in the alphabet: "A" (65) gives 1, "C" gives 3.
        return letter.charAt(0) - 64;
    }
    public static String nextKey(int section){
        int topic;
        // Section 1 draws from topics 1 to 15, section 2 from 1 to 11, any other value from 1 to
        // 29.
        if(section == 1) {
            topic = randomInt(1, 15);
        } else if (section == 2){
            topic = randomInt(1, 11);
        } else {
            topic = randomInt(1,29);
        }
        int count = QuestionData.questionCounts.get(""+section+"_"+topic);
        int questionId = randomInt(1,count);
        String key = "_"+section+"_"+topic+"_"+questionId;
        while(isUsed(key)){
            // At the topic's last number it jumps back 1 to 10 below count, at least 1, e.g. count
            // 12 and subtractor 4 give 8, and returns that key without checking it again.
            if(questionId == count){
                int subtractor = randomInt(1,10);
                int inner = count - subtractor;
                int nextId = inner < 1 ? 1 : inner;
                key = "_"+section+"_"+topic+"_"+nextId;
                break;
            }
            key = "_"+section+"_"+topic+"_"+ ++questionId;
        }
        usedKeys.add(key);
        return key;
    }

    public static boolean isUsed(String key){
        return usedKeys.contains(key);
    }
}
