/*
 * Holds one page of a chapter: its title and its already laid-out text lines.
 */
package com.calrorio.read.ui.read;

import java.util.List;

/**
 * 章节中的一页：标题与排好的行
 */
public class TxtPage {
    final String title;
    final List<String> lines;

    TxtPage(String title, List<String> lines) {
        this.title = title;
        this.lines = lines;
    }
}
