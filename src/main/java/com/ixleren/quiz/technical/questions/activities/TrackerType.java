/*
 * Kinds of analytics tracker; ShuffleModeActivity asks the application for APP_TRACKER.
 */
package com.ixleren.quiz.technical.questions.activities;

public enum TrackerType {
  APP_TRACKER,

  GLOBAL_TRACKER,

  ECOMMERCE_TRACKER,
}
