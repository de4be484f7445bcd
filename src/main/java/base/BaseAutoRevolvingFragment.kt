package base

/**
 * Base of the automatic revolving screens: the screen handling of BaseFragment, shared by the
 * entry and exit flows.
 */
abstract class BaseAutoRevolvingFragment : BaseFragment()
