package ir.norrenix.diet.home

/** A screen's binding kept in a private (or internal) field named binding. */
@Suppress("UNCHECKED_CAST")
fun <T> bindingOf(owner: Any): T = owner.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(owner) as T
