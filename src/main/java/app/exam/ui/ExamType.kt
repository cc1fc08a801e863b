package app.exam.ui

/**
 * Which questions the question page shows; the route's qtype is the ordinal (0 Chapter, 1 MyWrong,
 * 2 MyCollection, 3 WeeklyWrong).
 */
enum class ExamType { Chapter, MyWrong, MyCollection, WeeklyWrong }
