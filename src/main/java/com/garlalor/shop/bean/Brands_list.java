/*
 * Mutable holder for a brand's name and picture, created empty with both fields null and filled by
 * the setters.
 */
package com.garlalor.shop.bean;

public class Brands_list {
	   private String brand_name;
       private String brand_pic;
       
       public Brands_list() {
		super();
       }


	   /**
	    * Prints only brand_pic, so brand_name never appears in this text.
	    */
	   @Override
		public String toString() {
			return "Brands_list [brand_pic=" + brand_pic + "]";
		}

		public String getBrand_pic() {
			return brand_pic;
		}

		public String getBrand_name() {
			return brand_name;
		}

		public void setBrand_name(String brand_name) {
			this.brand_name = brand_name;
		}

		public void setBrand_pic(String brand_pic) {
			this.brand_pic = brand_pic;
		}
}
