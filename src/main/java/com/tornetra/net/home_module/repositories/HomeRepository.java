/*
 * Declares an empty repository class with no fields or methods.
 */
package com.tornetra.net.home_module.repositories;

public class HomeRepository {
}
