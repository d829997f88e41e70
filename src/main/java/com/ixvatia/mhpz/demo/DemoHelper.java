/*
 * Fixed helpers with no fields and no calls between them. The static sayHello methods print
 * "Hello", and the currentDate methods return a new Date. The idle methods loop ten times with an
 * empty body, and the fail methods always throw a RuntimeException wrapping a checked Exception.
 * The reportClock methods differ from DemoActivity's reportTime methods: each comparison takes its
 * own fresh clock reading instead of sharing one.
 */
package com.ixvatia.mhpz.demo;

import java.util.Date;

public class DemoHelper {

    /**
     * argv is never read, so null is accepted; the method only prints "Hello" and a line
     * separator.
     */
    public static void sayHelloTenth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloEleventh(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloTwelfth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloThirteenth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloFourteenth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloFifteenth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloSixteenth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloSeventeenth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloEighteenth(String[] argv) {
        System.out.println("Hello");
    }

    public static void sayHelloNineteenth(String[] argv) {
        System.out.println("Hello");
    }

    /**
     * time1 is read once, but each test below calls currentTimeMillis again, so up to three
     * readings take part.
     */
    void reportClockFirst() {
        long time1 = System.currentTimeMillis();
        // True only if the clock is set back after time1 was read.
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            // Reached when neither test held, including when time passed between the two tests.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date per call, fixed at the instant it is built.
     */
    Date currentDateFirst() {
        return new Date();
    }

    /**
     * The thrown RuntimeException's getCause() returns the Exception with message "Failed".
     */
    void failFirst() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void failSecond() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Ten empty iterations with no result and no side effect.
     */
    void idleFirst() {
        for(int i = 0; i < 10; i++) {}
    }

    void failThird() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void failFourth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void idleSecond() {
        for(int i = 0; i < 10; i++) {}
    }

    void failFifth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void idleThird() {
        for(int i = 0; i < 10; i++) {}
    }

    void failSixth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * Uses the same three-reading pattern as reportClockFirst, so the printed line can differ from
     * what a single pair of readings would give.
     */
    void reportClockSecond() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateSecond() {
        return new Date();
    }

    void failSeventh() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    Date currentDateThird() {
        return new Date();
    }

    Date currentDateFourth() {
        return new Date();
    }

    void reportClockThird() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failEighth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void reportClockFourth() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDateFifth() {
        return new Date();
    }

    void idleFourth() {
        for(int i = 0; i < 10; i++) {}
    }

    void reportClockFifth() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws on every call; no path returns.
     */
    void failNinth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    Date currentDateSixth() {
        return new Date();
    }

    Date currentDateSeventh() {
        return new Date();
    }

    Date currentDateEighth() {
        return new Date();
    }

    void failTenth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void idleFifth() {
        for(int i = 0; i < 10; i++) {}
    }

    void idleSixth() {
        for(int i = 0; i < 10; i++) {}
    }

    void failEleventh() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void failTwelfth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void failThirteenth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    void idleSeventh() {
        for(int i = 0; i < 10; i++) {}
    }

    /**
     * Each currentDate method returns its own Date, so a caller can modify it without affecting
     * later calls.
     */
    Date currentDateNinth() {
        return new Date();
    }

    Date currentDateTenth() {
        return new Date();
    }

    Date currentDateEleventh() {
        return new Date();
    }

    Date currentDateTwelfth() {
        return new Date();
    }

    /**
     * The loop counter is local, so repeated calls share nothing.
     */
    void idleEighth() {
        for(int i = 0; i < 10; i++) {}
    }

    void failFourteenth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

    /**
     * The last fail method; like the others, it creates a new cause each time.
     */
    void failFifteenth() {
        final Exception cause = new Exception("Failed");
        throw new RuntimeException(cause);
    }

}
