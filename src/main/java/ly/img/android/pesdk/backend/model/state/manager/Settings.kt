/*
 * Base for state objects; dispatch sends "SimpleClassName.EVENT" through stateHandler, which must
 * be assigned before any dispatch.
 */
package ly.img.android.pesdk.backend.model.state.manager

abstract class Settings<E : Enum<E>> {
    lateinit var stateHandler: StateHandler

    protected fun dispatch(event: E) = stateHandler.dispatch("${javaClass.simpleName}.${event.name}")
}
