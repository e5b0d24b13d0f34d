"""Writes the question bank's string resources (placeholder text) to the file named as its
argument, one question for every key that QuestionPicker.nextKey can draw. The subjects and
question counts are read from QuestionData.java."""
import os
import re
import sys
from xml.sax.saxutils import escape

DATA = "src/main/java/com/ixleren/quiz/technical/questions/data/QuestionData.java"
LETTERS = "ABCD"

source = open(DATA, encoding="utf-8").read()
subjects = dict(re.findall(r'subjectNames\.put\(Integer\.valueOf\((\d+)\), "([^"]+)"\)', source))
counts = re.findall(r'questionCounts\.put\("(\d+)_(\d+)", Integer\.valueOf\((\d+)\)\)', source)

rows = []
for subject, topic, count in counts:
    if topic == "0":  # "Random Questions" is never drawn
        continue
    for n in range(1, int(count) + 1):
        key = "_%s_%s_%s" % (subject, topic, n)
        answer = LETTERS[(int(topic) + n) % len(LETTERS)]
        strings = [("question" + key, "%s, topic %s, question %d: which option is right?"
                    % (subjects[subject], topic, n))]
        strings += [("question%s_%d" % (key, i + 1), "Option " + letter)
                    for i, letter in enumerate(LETTERS)]
        strings += [("answer" + key, answer),
                    ("explanation" + key, "Option %s is the right one." % answer)]
        rows += ['    <string name="%s">%s</string>' % (name, escape(text)) for name, text in strings]

os.makedirs(os.path.dirname(sys.argv[1]), exist_ok=True)
with open(sys.argv[1], "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % "\n".join(rows))
