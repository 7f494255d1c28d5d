/*
 * Turns soft-keyboard input into calls on the activity's PostChar, PostKeyDown and PostKeyUp
 * instead of editing a text buffer. Committed text and a small set of key codes are forwarded,
 * composing text is dropped, and extracted text is always empty.
 */
package com.callarex.Chuzzle2;

import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

public final class GLInputConnection extends BaseInputConnection {
    public final Chuzzle2GLView glView;

    public GLInputConnection(Chuzzle2GLView glView, Chuzzle2GLView targetView) {
        // INVOKE SUPERCLASS CONSTRUCTOR
        super(targetView, false);
        this.glView = glView;
    }

    @Override
    public final boolean deleteSurroundingText(int leftLength, int rightLength) {
        // Whatever the count, a deletion to the left posts a single backspace (8); for example,
        // leftLength 3 still posts only one 8.
        if (leftLength > 0) {
            // POST VIRTUAL BACKSPACE
            this.glView.mActivity.PostChar(8);

        }
        return super.deleteSurroundingText(leftLength, rightLength);
    }

    @Override
    public final boolean commitText(CharSequence text, int newCursorPosition) {
        // Each character is posted as a char, then a key down, then a key up; for example, "ab"
        // gives char, down and up for 'a', then the same for 'b'.
        int i = 0;
        int length = text.length();
        while (i < length) {
            // GET VIRTUAL CHARACTER
            char letter = text.charAt(i);
            // POST VIRTUAL KEYSTROKE
            glView.mActivity.PostChar(letter);
            glView.mActivity.PostKeyDown(letter);
            glView.mActivity.PostKeyUp(letter);
            i++;
        }
        return false;
    }

    @Override
    public final boolean setComposingText(CharSequence text, int newCursorPosition) {
        // Composing text is ignored, so the game only sees text once it is committed.
        return false;
    }

    @Override
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
        // The IME is always told the field is empty.
        ExtractedText text = new ExtractedText();
        text.text = "";
        return text;
    }

    @Override
    public final boolean sendKeyEvent(KeyEvent event) {
        // Maps Enter to 13, delete to 3 and digit keys to their ASCII codes 48 to 57; every other
        // key stays 0 and posts nothing.
        int letter = 0;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
                // GET ENTER KEY
                letter = 13;
                break;
            case KeyEvent.KEYCODE_DEL:
                // GET BACKSPACE KEY
                letter = 3;
                break;
            case KeyEvent.KEYCODE_0:
                letter = 48;
                break;
            case KeyEvent.KEYCODE_1:
                letter = 49;
                break;
            case KeyEvent.KEYCODE_2:
                letter = 50;
                break;
            case KeyEvent.KEYCODE_3:
                letter = 51;
                break;
            case KeyEvent.KEYCODE_4:
                letter = 52;
                break;
            case KeyEvent.KEYCODE_5:
                letter = 53;
                break;
            case KeyEvent.KEYCODE_6:
                letter = 54;
                break;
            case KeyEvent.KEYCODE_7:
                letter = 55;
                break;
            case KeyEvent.KEYCODE_8:
                letter = 56;
                break;
            case KeyEvent.KEYCODE_9:
                letter = 57;
                break;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN && letter != 0) {
            // POST KEYSTROKE
            this.glView.mActivity.PostKeyDown(letter);
        }
        // On release a digit posts its own code as a char, delete posts char 8 and Enter posts no
        // char; for example, KEYCODE_5 gives PostKeyDown(53) on press, then PostKeyUp(53) and
        // PostChar(53) on release.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (letter != 0) {
                // POST KEYSTROKE
                this.glView.mActivity.PostKeyUp(letter);
            }
            if (letter == 3) {
                // POST VIRTUAL BACKSPACE
                this.glView.mActivity.PostChar(8);
            }
            if (letter >= 48 && letter <= 57) {
                // POST VIRTUAL DIGIT
                this.glView.mActivity.PostChar(letter);
            }
        }
        // Mapped and unmapped events both still reach the base connection.
        return super.sendKeyEvent(event);
    }
}
