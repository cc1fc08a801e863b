package app.resume

/**
 * How FormInputRow draws a resume form field: a text input (plain or framed), a row that opens a
 * picker (options or date), a number input with a currency option, or single / multi-line radios.
 */
enum class FieldType {
    /**
     * InputWithFrame and RadioMultiLine draw their input below the title row. Option draws an
     * input with a tappable suffix.
     */
    Input, InputWithFrame, Picker, Date, Option, RadioSingleLine, RadioMultiLine
}
