package coroutines

/**
 * Concrete subclass that adds nothing and inherits every member of CoroutineIntrinsics.
 */
public class CoroutineIntrinsicsImpl : CoroutineIntrinsics()
