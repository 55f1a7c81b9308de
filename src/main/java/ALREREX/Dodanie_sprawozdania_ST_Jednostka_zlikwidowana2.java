/*
 * An empty public class with no fields, constructors beyond the default, or methods.
 */
package ALREREX;

public class Dodanie_sprawozdania_ST_Jednostka_zlikwidowana2 {
}
