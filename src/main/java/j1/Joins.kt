package j1

/** androidx.credentials' internal FrameworkClassParsingException: a type string that names no known class. */
class a_2 : Exception()
