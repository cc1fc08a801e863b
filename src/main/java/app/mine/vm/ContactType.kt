package app.mine.vm

/**
 * Kind of institution that sends a join-us application: [label] is shown on the radio row and
 * [typeCode] is sent as institutionType.
 */
enum class ContactType(val label: String, val typeCode: String) {
    /**
     * typeCode is the value that is sent. label is only displayed.
     */
    School("学校", "school"),
}
