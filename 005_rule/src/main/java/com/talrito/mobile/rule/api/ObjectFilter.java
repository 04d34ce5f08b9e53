package com.talrito.mobile.rule.api;

/**
 * if there are some objects(data management) which we not need to bother their
 * details and,we ONLY need use them (by eligible) or delete them, then we
 * can use a filter which eligible them
 */
public interface ObjectFilter {
         /**
          * evaluate the passed object , if it is not eligible, it will return
          * null, otherwise, return the evaluated object
          * 
          * @param obj -
          *                    passed object
          */
         public Object filter( Object obj );

         /**
          * reset the filter context
          */
         public void reset();
}
