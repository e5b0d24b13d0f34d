/*
 * Static lookup tables filled once when the class loads: subject numbers to display names, topic
 * keys to question counts, and topic titles to topic keys. Subject numbers 1 to 3 are the values
 * the settings and game screens store under the subject preference, and those screens build
 * analytics screen names from subjectNames. Topic keys have the form subject_topic, and topic 0 is
 * the key paired with the "Random Questions" title.
 */
package com.ixleren.quiz.technical.questions.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The maps are public, static and mutable HashMaps, so any caller can read or change them, and
 * their iteration order is not defined.
 */
public class QuestionData {

	/** Number of questions for each topic key. */
	public static Map<String, Integer> questionCounts = new HashMap<String, Integer>();

	/** Topic key for each topic title. */
	public static Map<String, String> topicKeys = new HashMap<String, String>();

	/** The subject names map. */
	public static Map<Integer, String> subjectNames = new HashMap<Integer, String>();

	// Initialize data
	static {

		// Subject mappings
		subjectNames.put(Integer.valueOf(1), "Networking");
		subjectNames.put(Integer.valueOf(2), "Java");
		subjectNames.put(Integer.valueOf(3), "Database");

		// Networking
		questionCounts.put("1_1", Integer.valueOf(33));
		questionCounts.put("1_2", Integer.valueOf(20));
		questionCounts.put("1_3", Integer.valueOf(19));
		questionCounts.put("1_4", Integer.valueOf(19));
		questionCounts.put("1_5", Integer.valueOf(19));
		questionCounts.put("1_6", Integer.valueOf(20));
		questionCounts.put("1_7", Integer.valueOf(17));
		questionCounts.put("1_8", Integer.valueOf(18));
		questionCounts.put("1_9", Integer.valueOf(16));
		questionCounts.put("1_10", Integer.valueOf(17));
		questionCounts.put("1_11", Integer.valueOf(19));
		questionCounts.put("1_12", Integer.valueOf(18));
		questionCounts.put("1_13", Integer.valueOf(20));
		questionCounts.put("1_14", Integer.valueOf(15));
		questionCounts.put("1_15", Integer.valueOf(17));
		questionCounts.put("1_0", Integer.valueOf(288));

		// Java
		questionCounts.put("2_1", Integer.valueOf(14));
		questionCounts.put("2_2", Integer.valueOf(18));
		questionCounts.put("2_3", Integer.valueOf(15));
		questionCounts.put("2_4", Integer.valueOf(4));
		questionCounts.put("2_5", Integer.valueOf(10));
		questionCounts.put("2_6", Integer.valueOf(12));
		questionCounts.put("2_7", Integer.valueOf(7));
		questionCounts.put("2_8", Integer.valueOf(15));
		questionCounts.put("2_9", Integer.valueOf(8));
		questionCounts.put("2_10", Integer.valueOf(5));
		questionCounts.put("2_11", Integer.valueOf(4));
		// For Java, the _0 value is the sum of the topic counts: 14 + 18 + 15 + 4 + 10 + 12 + 7 +
		// 15 + 8 + 5 + 4 = 112.
		questionCounts.put("2_0", Integer.valueOf(112));

		// Database
		questionCounts.put("3_1", Integer.valueOf(16));
		questionCounts.put("3_2", Integer.valueOf(34));
		questionCounts.put("3_3", Integer.valueOf(20));
		questionCounts.put("3_4", Integer.valueOf(20));
		questionCounts.put("3_5", Integer.valueOf(20));
		questionCounts.put("3_6", Integer.valueOf(20));
		questionCounts.put("3_7", Integer.valueOf(19));
		questionCounts.put("3_8", Integer.valueOf(20));
		questionCounts.put("3_9", Integer.valueOf(20));
		questionCounts.put("3_10", Integer.valueOf(20));
		questionCounts.put("3_11", Integer.valueOf(20));
		questionCounts.put("3_12", Integer.valueOf(20));
		questionCounts.put("3_13", Integer.valueOf(20));
		questionCounts.put("3_14", Integer.valueOf(20));
		questionCounts.put("3_15", Integer.valueOf(20));
		questionCounts.put("3_16", Integer.valueOf(15));
		questionCounts.put("3_17", Integer.valueOf(15));
		questionCounts.put("3_18", Integer.valueOf(15));
		questionCounts.put("3_19", Integer.valueOf(15));
		questionCounts.put("3_20", Integer.valueOf(15));
		questionCounts.put("3_21", Integer.valueOf(15));
		questionCounts.put("3_22", Integer.valueOf(15));
		questionCounts.put("3_23", Integer.valueOf(15));
		questionCounts.put("3_24", Integer.valueOf(15));
		questionCounts.put("3_25", Integer.valueOf(15));
		questionCounts.put("3_26", Integer.valueOf(15));
		questionCounts.put("3_27", Integer.valueOf(15));
		questionCounts.put("3_28", Integer.valueOf(15));
		questionCounts.put("3_29", Integer.valueOf(15));
		// For Database, the _0 value is also the sum of its topics: 16 + 34 + twelve topics of 20
		// + one of 19 + fourteen of 15 = 519.
		questionCounts.put("3_0", Integer.valueOf(519));

		// Topic mappings
		// Networking
		topicKeys.put("Networking Basic", "1_1");
		// The titles must match exactly; any other spelling returns null from get.
		topicKeys.put("Internetworking", "1_2");
		topicKeys.put("TCP IP", "1_3");
		topicKeys.put("Subnetting", "1_4");
		topicKeys.put("Router IOS", "1_5");
		topicKeys.put("Router Configuration", "1_6");
		topicKeys.put("IP Routing", "1_7");
		topicKeys.put("EIGRP and OSPF", "1_8");
		topicKeys.put("Spanning Tree Protocol", "1_9");
		topicKeys.put("Virtual LAN", "1_10");
		topicKeys.put("Security", "1_11");
		topicKeys.put("Network Address Translation", "1_12");
		topicKeys.put("Wireless", "1_13");
		topicKeys.put("IPv6", "1_14");
		topicKeys.put("Wide Area Network", "1_15");
		// "Random Questions" maps to the subject-wide _0 key rather than to a single topic.
		topicKeys.put("Random Questions", "1_0");

	}
}
