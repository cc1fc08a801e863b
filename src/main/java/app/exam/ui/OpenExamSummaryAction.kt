/*
 * Callback that calls the navigator's o with the fixed string "exam_summary".
 */
package app.exam.ui

import x4.o

class OpenExamSummaryAction(private val navigator: x4.m0_2) : () -> Unit { override fun invoke() { navigator.o("exam_summary") } }
