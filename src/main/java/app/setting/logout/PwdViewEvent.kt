package app.setting.logout

/**
 * Nine singleton cases that carry no data; this file gives none of them a meaning.
 */
sealed class PwdViewEvent {

    object PwdViewEventOne : PwdViewEvent()

    object PwdViewEventTwo : PwdViewEvent()

    object PwdViewEventThree : PwdViewEvent()

    object PwdViewEventFour : PwdViewEvent()

    object PwdViewEventFive : PwdViewEvent()

    object PwdViewEventSix : PwdViewEvent()

    object PwdViewEventSeven : PwdViewEvent()

    object PwdViewEventEight : PwdViewEvent()

    object PwdViewEventNine : PwdViewEvent()

}
