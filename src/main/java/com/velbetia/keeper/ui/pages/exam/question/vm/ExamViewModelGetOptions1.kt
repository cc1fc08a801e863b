/*
 * Gson type token capturing Map<String, String> for generic map deserialization.
 */
package com.velbetia.keeper.ui.pages.exam.question.vm

import com.google.gson.reflect.TypeToken

class ExamViewModelGetOptions1 : TypeToken<Map<String,String>>()
