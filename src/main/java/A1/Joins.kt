package A1

/** ui-text's SynchronizedObject: a plain lock object on the JVM. */
typealias q_2 = Any
