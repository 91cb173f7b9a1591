package com

import mcdonalds.core.delegatesadapter.AdapterDelegateAction

/**
 * The sign-in alert's action on product detail (written from its callers: the alert's button sends it,
 * the screen then opens sign-in).
 */
class LoginAction : AdapterDelegateAction
