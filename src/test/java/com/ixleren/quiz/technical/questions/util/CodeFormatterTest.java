/*
 * Checks CodeFormatter.format, which breaks question text into lines after semicolons and braces.
 * It ends every line with CRLF and indents by brace depth.
 */
package com.ixleren.quiz.technical.questions.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CodeFormatterTest {

    @Test
    public void indentsByBraceDepth() {
        assertEquals("class A {\r\n\t int x = 1;\r\n\t void f() {\r\n\t \t x++;\r\n\t }\r\n}\r\n",
                CodeFormatter.format("class A { int x = 1; void f() { x++; } }"));
    }

    @Test
    public void joinsInitializersAndForHeadersSplitOverLines() {
        // A line break inside an array initializer or a for header is removed, and the header's
        // own semicolons do not split it.
        assertEquals("int[] a = {1,2};\r\n for (int i = 0; i < 2; i++) {\r\n\t print(i);\r\n}\r\n",
                CodeFormatter.format("int[] a = {1,\n2}; for (int i = 0;\n i < 2; i++) { print(i); }"));
    }

    @Test
    public void joinsOnlyLoopHeadersUpToTheirClosingParenthesis() {
        assertEquals("for(int i=0;i<2;i++){\r\n\t print(i);\r\n}\r\n int x;\r\n",
                CodeFormatter.format("for(int i=0;\ni<2;i++){ print(i); } int x;"));
        // format and info both contain "for", yet this statement must not be treated as a loop
        // header.
        assertEquals("String info = format(x);\r\n int x;\r\n",
                CodeFormatter.format("String info = format(x); int x;"));
    }

    @Test
    public void leavesPlainTextOnOneLine() {
        assertEquals("Which option is right?\r\n", CodeFormatter.format("Which option is right?"));
    }
}
