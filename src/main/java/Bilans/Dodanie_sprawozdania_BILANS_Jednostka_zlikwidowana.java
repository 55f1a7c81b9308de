/*
 * Declares an empty class with no fields, methods or behavior.
 */
package Bilans;

public class Dodanie_sprawozdania_BILANS_Jednostka_zlikwidowana {
}
