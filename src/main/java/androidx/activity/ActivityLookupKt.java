/*
 * Static helpers for one package: a fixed classification of integer codes 1 to 48 into handled and
 * unhandled sets, several string-building shortcuts over StringBuilder, one that feeds four
 * booleans to a composer's change check, and one that forwards a weight to a layout scope. The
 * methods do not call one another and keep no state, so each can be changed on its own. The string
 * helpers differ in whether they make a fresh builder or append to the caller's, and in whether
 * they return a String or the builder itself. That choice decides whether the caller can keep
 * appending to the result.
 */
package androidx.activity;

import androidx.compose.ui.Modifier;

import layout.TextButtonScope;
import runtime.ComposerImpl;

/**
 * Only static methods and no fields, so no call depends on an earlier one.
 */
public final class ActivityLookupKt {
   /**
    * Returns true for 17 through 24 and for 44 through 48, and false for 1 through 16 and 25
    * through 43. The answer comes from the else branch of the first test the code matches, counted
    * from the outermost. For example, code 20 fails the tests for 1 to 19 and stops at the else of
    * the test for 20, giving true. Code 30 stops at the else of the test for 30 and gives false. A
    * code below 1 or above 48 passes all 48 tests and ends at the innermost throw.
    */
   public static boolean isKeyCodeHandled(int code) {
      // Set on every path that reaches the return; the only path that leaves it unset ends in the
      // throw.
      boolean handled;
      // The tests run from 1 upward, one per nesting level, so a code reaches level k only after
      // failing every test for 1 to k minus 1. The else attached to each test holds the answer for
      // exactly that one code. To change the answer for one code, edit the assignment in its else
      // branch and leave the test order alone.
      if (code != 1) {
         if (code != 2) {
            if (code != 3) {
               if (code != 4) {
                  if (code != 5) {
                     if (code != 6) {
                        if (code != 7) {
                           if (code != 8) {
                              if (code != 9) {
                                 if (code != 10) {
                                    if (code != 11) {
                                       if (code != 12) {
                                          if (code != 13) {
                                             if (code != 14) {
                                                if (code != 15) {
                                                   if (code != 16) {
                                                      if (code != 17) {
                                                         if (code != 18) {
                                                            if (code != 19) {
                                                               if (code != 20) {
                                                                  if (code != 21) {
                                                                     if (code != 22) {
                                                                        if (code != 23) {
                                                                           if (code != 24) {
                                                                              if (code != 25) {
                                                                                 if (code != 26) {
                                                                                    if (code != 27) {
                                                                                       if (code != 28) {
                                                                                          if (code != 29) {
                                                                                             if (code != 30) {
                                                                                                if (code != 31) {
                                                                                                   if (code != 32) {
                                                                                                      if (code != 33) {
                                                                                                         if (code != 34) {
                                                                                                            if (code != 35) {
                                                                                                               if (code != 36) {
                                                                                                                  if (code != 37) {
                                                                                                                     if (code != 38) {
                                                                                                                        if (code != 39) {
                                                                                                                           if (code != 40) {
                                                                                                                              if (code != 41) {
                                                                                                                                 if (code != 42) {
                                                                                                                                    if (code != 43) {
                                                                                                                                       if (code != 44) {
                                                                                                                                          if (code != 45) {
                                                                                                                                             if (code != 46) {
                                                                                                                                                if (code != 47) {
                                                                                                                                                   if (code != 48) {
                                                                                                                                                      // Reached only for codes outside 1 to 48. Throwing
                                                                                                                                                      // null raises a NullPointerException, so inputs such
                                                                                                                                                      // as 0 or 49 never return a value and callers must
                                                                                                                                                      // keep codes within that range.
                                                                                                                                                      throw null;
                                                                                                                                                   }

                                                                                                                                                   // Code 48 lands here: the test for 48 did not throw,
                                                                                                                                                   // so the code equals 48.
                                                                                                                                                   handled = true;
                                                                                                                                                } else {
                                                                                                                                                   handled = true;
                                                                                                                                                }
                                                                                                                                             } else {
                                                                                                                                                handled = true;
                                                                                                                                             }
                                                                                                                                          } else {
                                                                                                                                             handled = true;
                                                                                                                                          }
                                                                                                                                       } else {
                                                                                                                                          // Code 44 is the lowest of the upper true run, 44 to
                                                                                                                                          // 48; the larger codes of that run are handled by
                                                                                                                                          // the else branches just before this one.
                                                                                                                                          handled = true;
                                                                                                                                       }
                                                                                                                                    } else {
                                                                                                                                       // Code 43 starts the false run covering 25 through
                                                                                                                                       // 43; each following else handles the next lower
                                                                                                                                       // code.
                                                                                                                                       handled = false;
                                                                                                                                    }
                                                                                                                                 } else {
                                                                                                                                    handled = false;
                                                                                                                                 }
                                                                                                                              } else {
                                                                                                                                 handled = false;
                                                                                                                              }
                                                                                                                           } else {
                                                                                                                              handled = false;
                                                                                                                           }
                                                                                                                        } else {
                                                                                                                           handled = false;
                                                                                                                        }
                                                                                                                     } else {
                                                                                                                        handled = false;
                                                                                                                     }
                                                                                                                  } else {
                                                                                                                     handled = false;
                                                                                                                  }
                                                                                                               } else {
                                                                                                                  handled = false;
                                                                                                               }
                                                                                                            } else {
                                                                                                               handled = false;
                                                                                                            }
                                                                                                         } else {
                                                                                                            handled = false;
                                                                                                         }
                                                                                                      } else {
                                                                                                         handled = false;
                                                                                                      }
                                                                                                   } else {
                                                                                                      handled = false;
                                                                                                   }
                                                                                                } else {
                                                                                                   handled = false;
                                                                                                }
                                                                                             } else {
                                                                                                handled = false;
                                                                                             }
                                                                                          } else {
                                                                                             handled = false;
                                                                                          }
                                                                                       } else {
                                                                                          handled = false;
                                                                                       }
                                                                                    } else {
                                                                                       handled = false;
                                                                                    }
                                                                                 } else {
                                                                                    handled = false;
                                                                                 }
                                                                              } else {
                                                                                 // Code 25 is the last code of that false run.
                                                                                 // Changing this to true would widen the lower true
                                                                                 // run to 17 through 25.
                                                                                 handled = false;
                                                                              }
                                                                           } else {
                                                                              // Code 24 opens the true run of 17 through 24, the
                                                                              // eight codes whose else branches follow.
                                                                              handled = true;
                                                                           }
                                                                        } else {
                                                                           handled = true;
                                                                        }
                                                                     } else {
                                                                        handled = true;
                                                                     }
                                                                  } else {
                                                                     handled = true;
                                                                  }
                                                               } else {
                                                                  handled = true;
                                                               }
                                                            } else {
                                                               handled = true;
                                                            }
                                                         } else {
                                                            handled = true;
                                                         }
                                                      } else {
                                                         // Code 17 is the lowest code answered true.
                                                         handled = true;
                                                      }
                                                   } else {
                                                      // Code 16 begins the false run that continues down
                                                      // to code 1 in the outermost else.
                                                      handled = false;
                                                   }
                                                } else {
                                                   handled = false;
                                                }
                                             } else {
                                                handled = false;
                                             }
                                          } else {
                                             handled = false;
                                          }
                                       } else {
                                          handled = false;
                                       }
                                    } else {
                                       handled = false;
                                    }
                                 } else {
                                    handled = false;
                                 }
                              } else {
                                 handled = false;
                              }
                           } else {
                              handled = false;
                           }
                        } else {
                           handled = false;
                        }
                     } else {
                        handled = false;
                     }
                  } else {
                     handled = false;
                  }
               } else {
                  handled = false;
               }
            } else {
               handled = false;
            }
         } else {
            handled = false;
         }
      } else {
         // Code 1 is answered by the very first test.
         handled = false;
      }

      // Reached only for codes 1 to 48, after exactly one else branch has set the flag.
      return handled;
   }

   /**
    * Formats the float as StringBuilder.append does, which matches Float.toString. For example,
    * prefix w=, number 1.5 and suffix dp give w=1.5dp, and 2.0 gives 2.0 rather than 2.
    */
   public static String concatWithFloat(String prefix, float number, String suffix) {
      // Each call starts a new builder from the prefix, so nothing is shared between calls.
      return (new StringBuilder(prefix)).append(number).append(suffix).toString();
   }

   /**
    * Appends to the caller's builder rather than a new one, so the returned string includes
    * whatever the builder already held. A builder holding a, with first b and second c, returns
    * abc and keeps abc for later appends.
    */
   public static String appendTwo(StringBuilder builder, String first, String second) {
      builder.append(first);
      builder.append(second);
      // toString takes a snapshot; later appends to the builder do not alter the returned string.
      return builder.toString();
   }

   /**
    * Returns the builder rather than a string, so callers can keep appending before calling
    * toString. Prefix x, number 3 and the strings a, b and c leave x3abc in it.
    */
   public static StringBuilder concatFive(String prefix, int number, String first, String second, String third) {
      return (new StringBuilder(prefix)).append(number).append(first).append(second).append(third);
   }

   /**
    * Ignores all three arguments and never returns normally. Throwing null raises a
    * NullPointerException on every call, so callers can only use it as a statement that ends their
    * path.
    */
   public static void throwInvalidType(int expected, int actual, Class type) {
      throw null;
   }

   /**
    * Writes both ints in decimal around the separator, then the suffix, into the caller's builder.
    * First 3, separator /, second 10 and suffix ) append 3/10).
    */
   public static void appendFields(StringBuilder builder, int first, String separator, int second, String suffix) {
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      builder.append(suffix);
   }

   /**
    * Hands each flag to the composer's changed check in argument order, first through fourth;
    * nothing from those calls is used here.
    */
   public static void setFourBooleans(ComposerImpl composer, boolean first, boolean second, boolean third, boolean fourth) {
      composer.changed(first);
      composer.changed(second);
      composer.changed(third);
      composer.changed(fourth);
   }

   /**
    * Delegates to the scope's weight call with true as the third argument. It adds no padding
    * itself and returns whatever modifier the scope builds.
    */
   public static Modifier paddingWith(TextButtonScope scope, Modifier modifier, float weight) {
      return scope.weight(modifier, weight, true);
   }
}
