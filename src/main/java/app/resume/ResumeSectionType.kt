package app.resume

/**
 * Which edit form the resume page's bottom sheet shows; None when no form is open.
 */
enum class ResumeSectionType {
    /**
     * None must stay, because the page starts on it and the sheet draws nothing for it.
     */
    None, Basic, Job, Work, Certificate
}
