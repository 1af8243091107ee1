package com.telnolin.erwang.network.Response;

//No fields
public class Response11_AddCar extends CYTResponse{

}
