/*
 * Lets a row tap hand off to whatever presents the set choices.
 */
package app.action.callback;

/**
 * What a tap on a row opens: RingtoneDialog shows the options to set the row's sound.
 */
public interface ActionCallback {

    void showSetOptions();
}
