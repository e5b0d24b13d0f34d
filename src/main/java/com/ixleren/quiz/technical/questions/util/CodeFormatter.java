/*
 * Reflows a code snippet into indented text for display. A first pass walks the characters,
 * breaking lines after {, ; and } and starting each new line with one tab per open brace. A second
 * pass reads that result line by line, drops blank lines, rejoins array initializers and for
 * headers that the first pass split at semicolons, and joins comment-opening and brace-only lines
 * to the line before. Finally every tab gets a space after it.
 */
package com.ixleren.quiz.technical.questions.util;

import java.io.BufferedReader;
import java.io.StringReader;

public class CodeFormatter {
    /**
     * For "int f(){return 1;}" the first pass gives "int f(){\n\treturn 1;\n\t\n}\n", and the
     * second drops the tab-only line, giving "int f(){\r\n\t return 1;\r\n}\r\n".
     */
    public static String format(String str) {
        StringBuilder builder = new StringBuilder();
        // Counts braces currently open; a stray } can drive it negative, which only means the tab
        // loops run zero times.
        int shift = 0;
        char[] chars = str.toCharArray();
        for (char ch : chars) {
            if (ch == '{') {
                ++shift;
                builder.append(ch + "\n");
                for(int i=0; i<shift; i++){
                    builder.append("\t");
                }
            } else if (ch == ';') {
                builder.append(ch + "\n");
                for(int i=0; i<shift; i++){
                    builder.append("\t");
                }
            } else if (ch == '}') {
                // The } goes on its own line at the outer depth, and the line after it starts at
                // that same depth.
                builder.append("\n");
                --shift;
                for(int i=0; i<shift; i++){
                    builder.append("\t");
                }
                builder.append(ch + "\n");
                for(int i=0; i<shift; i++){
                    builder.append("\t");
                }
            } else if(ch == '\n'){
                builder.append(ch);
                for(int i=0; i<shift;i++){
                    builder.append("\t");
                }
            } else{
                builder.append(ch);
            }
        }
        // Removes one space directly after each tab, so text that already began with a space does
        // not sit a column past the tabs.
        String pretty = builder.toString().replaceAll("\t ", "\t");
        StringBuilder ugly = new StringBuilder();
        BufferedReader reader = new BufferedReader(new StringReader(pretty));
        String line;
        try {
            while ((line = reader.readLine()) != null){
                // Stripping every tab and space makes lines holding only indentation count as
                // blank.
                String temp = line.replaceAll("\\t", "").replaceAll(" ", "").trim();
                if(temp == null || temp.isEmpty()){
                    // skip blank lines
                } else if(line.contains("= {")){
                    ugly.append(line);
                    String line2 = "";
                    while(!(line2 = reader.readLine()).contains(";")){
                        ugly.append(line2.replaceAll("\\t", ""));
                    }
                    ugly.append(line2.replaceAll("\\t","") + "\r\n");
                } else if(line.matches(".*\\bfor\\s*\\(.*")){
                    ugly.append(line);
                    String line2 = "";
                    // The header ends on the line where its parentheses close.
                    int open = line.replaceAll("[^(]", "").length() - line.replaceAll("[^)]", "").length();
                    while(open > 0 && (line2 = reader.readLine()) != null){
                        open += line2.replaceAll("[^(]", "").length() - line2.replaceAll("[^)]", "").length();
                        ugly.append(line2.replaceAll("\\t", ""));
                    }
                    ugly.append("\r\n");
                } else if(line.contains("/*")){
                    // Deleting the last character appended, the \n of the previous line's \r\n,
                    // pulls the comment up onto that line.
                    if (ugly.length() > 0) {
                        ugly.deleteCharAt(ugly.length()-1);
                    }
                    ugly.append(line.trim() + "\r\n");
                } else if(line.trim().startsWith("{")){
                    if (ugly.length() > 0) {
                        ugly.deleteCharAt(ugly.length()-1);
                    }
                    ugly.append(line + "\r\n");
                } else {
                    ugly.append(line + "\r\n");
                }
            }
        } catch (Exception e){
        }
        // Every tab in the result becomes a tab followed by a space.
        return ugly.toString().replaceAll("\t", "\t ");
    }
}
