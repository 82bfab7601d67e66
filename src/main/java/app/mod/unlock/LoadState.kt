/*
 * The outcome of loading mods, set on ModsViewModel.state for observers.
 */
package app.mod.unlock

enum class LoadState { FINISHED, FAILED }
