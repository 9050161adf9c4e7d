package cn.dramevio.boss.injections;

/**
 * Declares no fields or methods, so an instance carries no state.
 */
class DaggerGraph$1 {
}
