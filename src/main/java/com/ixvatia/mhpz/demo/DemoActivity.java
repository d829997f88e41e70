/*
 * An Activity whose only lifecycle work is onCreate, which sets one layout as its content. Every
 * other method stands alone, with no fields and no calls between them. The static sayHello methods
 * print "Hello", and the reportTime methods read the clock twice and print which way it moved. The
 * currentDate methods return a new Date, the idle methods run an empty ten-step loop, and the fail
 * methods always throw. Call order does not matter, because no state is shared.
 */
package com.ixvatia.mhpz.demo;

import android.app.Activity;
import android.os.Bundle;

import com.ixvatia.mhpz.R;

import java.util.Date;

public class DemoActivity extends Activity {

    /**
     * argv is never read, so null or an empty array behaves the same. The output is "Hello" plus a
     * line separator on standard output.
     */
    public static void sayHelloFirst(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloSecond(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloThird(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloFourth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloFifth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloSixth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloSeventh(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloEighth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloNinth(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * Both comparisons use one later reading of the clock, so exactly one branch matches it.
     */
    void reportTimeFirst() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        // This is true only if the wall clock is set back between the two reads, because
        // currentTimeMillis follows system time rather than a monotonic counter.
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date holding the time of construction, so two calls give distinct
     * objects.
     */
    Date currentDateFirst() {
        return new Date();
    }

    /**
     * i runs from 0 to 9 with an empty body; the method returns nothing and changes no state.
     */
    void idleFirst() {
        for(int i = 0; i < 10; i++) {}
    }

    Date currentDateSecond() {
        return new Date();
    }

    void idleSecond() {
        for(int i = 0; i < 10; i++) {}
    }

    void idleThird() {
        for(int i = 0; i < 10; i++) {}
    }

    void idleFourth() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Reads the clock as reportTimeFirst does: both checks compare with one later reading.
     */
    void reportTimeSecond() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleFifth() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Wrapping the checked Exception in a RuntimeException lets the method throw without a throws
     * clause. Callers find the "Failed" exception through getCause(). The method never returns
     * normally.
     */
    void failFirst() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    Date currentDateThird() {
        return new Date();
    }

    void idleSixth() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Prints exactly one of three lines, chosen only by the two readings; for example, 1000 then
     * 1002 prints the forward message.
     */
    void reportTimeThird() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a fresh cause on each call, so no exception object is shared between throws.
     */
    void failSecond() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void reportTimeFourth() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportTimeFifth() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void idleSeventh() {
        for(int i = 0; i < 10; i++) {}
    }

    Date currentDateFourth() {
        return new Date();
    }

    void failThird() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void failFourth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void idleEighth() {
        for(int i = 0; i < 10; i++) {}
    }

    void reportTimeSixth() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failFifth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    Date currentDateFifth() {
        return new Date();
    }

    Date currentDateSixth() {
        return new Date();
    }

    Date currentDateSeventh() {
        return new Date();
    }

    void reportTimeSeventh() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportTimeEighth() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as the earlier reportTime methods, so any change to the messages has to be repeated in
     * each copy.
     */
    void reportTimeNinth() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void reportTimeTenth() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because Activity throws if a subclass skips it.
        super.onCreate(savedInstanceState);
        // Inflates this layout and makes it the Activity's view; none of the helper methods are
        // called from here.
        setContentView(R.layout.key0com_ixvatia_mhpz_aftwug6_activity_aaiwab1);
    }

    Date currentDateEighth() {
        return new Date();
    }

    void failSixth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void idleNinth() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * As in idleFirst, the loop variable never leaves the method, so the loop has no effect on
     * callers.
     */
    void idleTenth() {
        for(int i = 0; i < 10; i++) {}
    }

    void reportTimeEleventh() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each fail method throws the same exception type with the same cause message, so callers
     * cannot tell them apart by the exception alone.
     */
    void failSeventh() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void failEighth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void failNinth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void idleEleventh() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Like the others, it prints to standard output and returns nothing, so its only result is the
     * printed line.
     */
    void reportTimeTwelfth() {
        long time1 = System.currentTimeMillis();
        long time2 = System.currentTimeMillis();
        if (time2 < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (time2 == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns; any caller must expect a RuntimeException.
     */
    void failTenth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

}
